/*
 * Holds the currently selected room, fetched through AppViewModels by the chat screens, which skip
 * their work while it is null.
 */
package com.tencent.vesports.business.chat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.tencent.vesports.business.chat.bean.resp.room.RoomRes

class RoomViewModel(application: Application) : AndroidViewModel(application) {
    var room: RoomRes? = null
}
