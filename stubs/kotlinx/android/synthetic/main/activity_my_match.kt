// Stand-in for the kotlin-android-extensions synthetic views of layout activity_my_match
// (with the layouts it includes): each looks its view up by the id of the same name.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_my_match

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.vesports.R

/**
 * Every read searches the views again, whereas the plugin caches each found view.
 */
val Activity.btn_back: ImageView get() = findViewById(R.id.btn_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.refresh_layout: SmartRefreshLayout get() = findViewById(R.id.refresh_layout)
val Activity.rv_my_match: RecyclerView get() = findViewById(R.id.rv_my_match)
