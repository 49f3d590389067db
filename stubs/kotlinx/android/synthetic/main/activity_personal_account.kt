// Stand-in for the kotlin-android-extensions synthetic views of layout activity_personal_account
// (with the layouts it includes): each looks its view up by the id of the same name.
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_personal_account

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.vesports.R

/**
 * Each property here calls findViewById on every read. The plugin's synthetic properties instead
 * keep a looked-up view in a per-activity cache, so repeated reads do not search the view tree.
 */
val Activity.btn_back: ImageView get() = findViewById(R.id.btn_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.btn_close_warn: ImageView get() = findViewById(R.id.btn_close_warn)
val Activity.iv_person_avg: ImageView get() = findViewById(R.id.iv_person_avg)
val Activity.ll_user_info_warn: LinearLayout get() = findViewById(R.id.ll_user_info_warn)
val Activity.rl_account_security: RelativeLayout get() = findViewById(R.id.rl_account_security)
val Activity.rl_person_address: RelativeLayout get() = findViewById(R.id.rl_person_address)
val Activity.rl_person_avg: RelativeLayout get() = findViewById(R.id.rl_person_avg)
val Activity.rl_person_card: RelativeLayout get() = findViewById(R.id.rl_person_card)
val Activity.rl_person_name: RelativeLayout get() = findViewById(R.id.rl_person_name)
val Activity.rl_person_six: RelativeLayout get() = findViewById(R.id.rl_person_six)
val Activity.tv_account_id: TextView get() = findViewById(R.id.tv_account_id)
val Activity.tv_authentication: TextView get() = findViewById(R.id.tv_authentication)
val Activity.tv_bind_phone: TextView get() = findViewById(R.id.tv_bind_phone)
val Activity.tv_bind_qq: TextView get() = findViewById(R.id.tv_bind_qq)
val Activity.tv_bind_wx: TextView get() = findViewById(R.id.tv_bind_wx)
val Activity.tv_location: TextView get() = findViewById(R.id.tv_location)
val Activity.tv_nick_name: TextView get() = findViewById(R.id.tv_nick_name)
val Activity.tv_user_sex: TextView get() = findViewById(R.id.tv_user_sex)
