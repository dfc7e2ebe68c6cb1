/*
 * Activity that sets a themed, empty Surface as its content and then queries Bmob for Drama
 * records, keeping the results in dramas. The content is set before any results arrive, and dramas
 * stays empty until the listener reports success.
 */
package com.telnovan.huangmei.compose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DramasActivity : Hilt_DramasActivity() {

    var dramas = arrayListOf<Drama>()

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            DramasTheme {
                // A surface container using the 'background' color from the theme
                Surface(color = MaterialTheme.colors.background) {
                }
            }
        }

        fetchDramas()
    }

    fun fetchDramas() {
        // Only records whose type field equals 0 are requested.
        BmobQuery<Drama>().addWhereEqualTo("type", 0).findObjects(object : FindListener<Drama>() {
            override fun done(list: MutableList<Drama>?, e: BmobException?) {
                // On an error or a null list, dramas keeps its previous contents.
                if (e != null || list == null) return
                dramas = list as ArrayList<Drama>
            }
        })
    }

}
