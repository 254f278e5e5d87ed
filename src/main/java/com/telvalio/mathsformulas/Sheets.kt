/*
 * Each of the eighteen sheet_N activities passes one drawable to Sheet, which inflates the shared
 * sheet layout in onCreate and puts that drawable into its sheet ImageView. The subclasses carry
 * no code, so the screens differ only by the resource each hands the constructor.
 */
package com.telvalio.mathsformulas

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/** A formula sheet screen: shows its own sheet image in the shared layout. */
open class Sheet(private val image: Int) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sheet)
        // This must follow setContentView, as findViewById finds no view before the layout is
        // inflated.
        findViewById<ImageView>(R.id.sheet).setImageResource(image)
    }
}

class sheet_1 : Sheet(R.drawable.sheet_1)
class sheet_2 : Sheet(R.drawable.sheet_2)
class sheet_3 : Sheet(R.drawable.sheet_3)
class sheet_4 : Sheet(R.drawable.sheet_4)
class sheet_5 : Sheet(R.drawable.sheet_5)
class sheet_6 : Sheet(R.drawable.sheet_6)
class sheet_7 : Sheet(R.drawable.sheet_7)
class sheet_8 : Sheet(R.drawable.sheet_8)
class sheet_9 : Sheet(R.drawable.sheet_9)
class sheet_10 : Sheet(R.drawable.sheet_10)
class sheet_11 : Sheet(R.drawable.sheet_11)
class sheet_12 : Sheet(R.drawable.sheet_12)
class sheet_13 : Sheet(R.drawable.sheet_13)
class sheet_14 : Sheet(R.drawable.sheet_14)
class sheet_15 : Sheet(R.drawable.sheet_15)
class sheet_16 : Sheet(R.drawable.sheet_16)
class sheet_17 : Sheet(R.drawable.sheet_17)
class sheet_18 : Sheet(R.drawable.sheet_18)
