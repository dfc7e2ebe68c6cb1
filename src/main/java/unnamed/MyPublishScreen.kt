package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.prinolio.yue.R
import com.telnovan.huangmei.data.model.HmPic
import com.telnovan.huangmei.ui.mine.MyPublishActivity

/**
 * My publications: the user's pictures in three columns, each with its description and the edit
 * and delete buttons; a picture opens the pager on the list.
 */
@Composable
fun MyPublishScreen(activity: MyPublishActivity) {
    val viewModel = activity.viewModel.value as MyPublishViewModel
    val state by viewModel.state.collectAsState()
    val pics = state.pics
    MaterialTheme {
        Column(Modifier.fillMaxSize().background(Color.White)) {
            Row(
                Modifier.fillMaxWidth().background(colorResource(R.color.colorPrimary)).statusBarsPadding().padding(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { activity.finish() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back", tint = Color.White)
                }
                Text("我上传的图片", color = Color.White, fontSize = 18.sp)
            }
            Box(Modifier.weight(1f).fillMaxWidth()) {
                when {
                    pics.isEmpty() && state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    pics.isEmpty() -> Text(stringResource(R.string.no_data), Modifier.align(Alignment.Center), color = Color.Gray)
                    else -> LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxSize()) {
                        items(pics.size, key = { index -> pics[index].objectId ?: "pic_$index" }) { index ->
                            PublishedPic(activity, pics, index)
                        }
                    }
                }
            }
        }
        (activity.selectedTab.value as? HmPic)?.let { pic ->
            AlertDialog(
                onDismissRequest = { activity.selectedTab.value = null },
                text = { Text("确定删除？") },
                confirmButton = { TextButton(onClick = { MyPublishDeleteAction(activity, pic).invoke() }) { Text("确定删除") } },
                dismissButton = { TextButton(onClick = { activity.selectedTab.value = null }) { Text("暂不删除") } },
            )
        }
        (activity.showDialog.value as? HmPic)?.let { pic ->
            val text = remember(pic) { mutableStateOf(pic.description) }
            AlertDialog(
                onDismissRequest = { activity.showDialog.value = null },
                title = { Text("修改内容") },
                text = { OutlinedTextField(text.value, { text.value = it }, label = { Text("图片描述") }) },
                confirmButton = { TextButton(onClick = { MyPublishEditAction(pic, activity).invoke(text.value) }) { Text("确定") } },
                dismissButton = { TextButton(onClick = { activity.showDialog.value = null }) { Text("取消") } },
            )
        }
    }
}

@Composable
private fun PublishedPic(activity: MyPublishActivity, pics: List<HmPic>, index: Int) {
    val pic = pics[index]
    Column(Modifier.padding(2.dp)) {
        asyncImage(
            pic.url,
            Modifier.fillMaxWidth().aspectRatio(1f).clickable {
                ImageViewer.open(activity, ArrayList<Any?>(pics), index, null, 8)
            },
            pic.description,
        )
        Text(pic.description, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Row {
            TextButton(onClick = { activity.showDialog.value = pic }) { Text("修改", fontSize = 12.sp) }
            TextButton(onClick = { activity.selectedTab.value = pic }) { Text("删除", fontSize = 12.sp) }
        }
    }
}
