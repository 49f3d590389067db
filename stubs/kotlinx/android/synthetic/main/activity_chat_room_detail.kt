// Stand-in for the kotlin-android-extensions synthetic views of layout activity_chat_room_detail
// (with the layouts it includes): each looks its view up by the id of the same name.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_chat_room_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.vesports.R

/**
 * Every read calls findViewById again, whereas the plugin's synthetic properties keep found views
 * in a per-activity cache.
 */
val Activity.btn_back: ImageView get() = findViewById(R.id.btn_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.rl_chat_notice: RelativeLayout get() = findViewById(R.id.rl_chat_notice)
val Activity.rv_chat_person: RecyclerView get() = findViewById(R.id.rv_chat_person)
val Activity.tv_chat_group_name: TextView get() = findViewById(R.id.tv_chat_group_name)
val Activity.tv_chat_notice_content: TextView get() = findViewById(R.id.tv_chat_notice_content)
val Activity.tv_chat_notice_empty: TextView get() = findViewById(R.id.tv_chat_notice_empty)
val Activity.tv_more_person: TextView get() = findViewById(R.id.tv_more_person)
val Activity.tv_room_chat_detail_block_entry: TextView get() = findViewById(R.id.tv_room_chat_detail_block_entry)
