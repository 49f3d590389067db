// Stand-in for the kotlin-android-extensions synthetic views of layout activity_edit_chat_room_info
// (with the layouts it includes): each looks its view up by the id of the same name.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_edit_chat_room_info

import android.app.Activity
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.tencent.vesports.R

/**
 * Every read looks the view up anew, whereas the plugin caches it.
 */
val Activity.btn_back: ImageButton get() = findViewById(R.id.btn_back)
val Activity.et_content: EditText get() = findViewById(R.id.et_content)
val Activity.tv_commit: TextView get() = findViewById(R.id.tv_commit)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
