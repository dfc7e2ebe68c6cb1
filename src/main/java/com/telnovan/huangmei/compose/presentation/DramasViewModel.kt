/*
 * Holds the drama screen's state and fills it from a Bmob query that starts as soon as the view
 * model is built. The state is a Compose-observable value that is replaced with modified copies
 * rather than changed in place, so readers see each update.
 */
package com.telnovan.huangmei.compose.presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.telnovan.huangmei.compose.Drama
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DramasViewModel @Inject constructor(

) : ViewModel() {
    var state by mutableStateOf(DramasState())

    init {
        fetchDramas()
    }

    private fun fetchDramas() {
        state = state.copy(isLoading = true)
        BmobQuery<Drama>().findObjects(object : FindListener<Drama>() {
            override fun done(list: MutableList<Drama>?, e: BmobException?) {
                // On an error or a null list the callback leaves the state as it was.
                if (e == null && list != null) {
                    // Only dramas is replaced; copy keeps every other field from the current
                    // state.
                    state = state.copy(
                        dramas = list
                    )
                }
            }
        })
    }

}
