// Stand-in for the kotlin-android-extensions synthetic views of layout activity_chat_room_member_list
// (with the layouts it includes): each looks its view up by the id of the same name.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_chat_room_member_list

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.vesports.R

/**
 * Every read searches the views anew, whereas the plugin caches found views.
 */
val Activity.btn_back: ImageView get() = findViewById(R.id.btn_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.refresh_layout: SmartRefreshLayout get() = findViewById(R.id.refresh_layout)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
