/*
 * A plain activity that only inflates the activity_xmly layout; callers open it through the
 * companion's intoActivity helper.
 */
package com.telnovan.huangmei.mvvm.xmly

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.telnovan.huangmei.R

class XMLYActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xmly)
    }

    companion object {

        /**
         * Starts it with an explicit intent from the given context and no extras.
         */
        fun intoActivity(ctx: Context) {
            ctx.startActivity(Intent(ctx, XMLYActivity::class.java))
        }

    }

}
