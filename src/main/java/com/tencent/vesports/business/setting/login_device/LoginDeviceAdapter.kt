/*
 * RecyclerView adapter that shows login devices, one SettingsItem row each, with the device name
 * and the time it was last updated. replaceDevices replaces the whole list, and removeDevice drops
 * one entry at a time. Tapping a row's end image asks for confirmation and, on OK, posts a
 * RemoveDeviceEvent on LiveEventBus. The row stays on screen until removeDevice is called.
 */
package com.tencent.vesports.business.setting.login_device

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.vesports.R
import com.tencent.vesports.base.VesDialog
import com.tencent.vesports.business.setting.login_device.event.RemoveDeviceEvent
import com.tencent.vesports.business.setting.login_device.model.LoginDeviceInfo
import com.tencent.vesports.business.setting.widget.SettingsItem
import com.tencent.vesports.logger.logD
import com.tencent.vesports.utils.TimeUtils
import java.util.concurrent.TimeUnit

/**
 * 登录设备适配器
 */

class LoginDeviceAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val devices = mutableListOf<LoginDeviceInfo>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns a LoginDeviceHolder; any other
        // holder would throw ClassCastException.
        holder as LoginDeviceHolder
        logD("onBindViewHolder : $position")
        if (position < 0 || position >= devices.size) {
            return
        }
        val device = devices[position]
        try {
            holder.settingsItem.apply {
                // Each bind sets a new listener that captures this position's device, so a
                // recycled holder never deletes its previous device.
                endImg.setOnClickListener {
                    VesDialog(this@LoginDeviceAdapter.context).hideIcon()
                        .setTitleText(this@LoginDeviceAdapter.context.getString(R.string.confirm_del))
                        .setMessageText(this@LoginDeviceAdapter.context.getString(R.string.confirm_del_login_device, device.deviceName))
                        .setOkButton(this@LoginDeviceAdapter.context.getString(R.string.confirm)) {
                            LiveEventBus.get("remove_device_event", RemoveDeviceEvent::class.java).post(RemoveDeviceEvent(device))
                        }
                        .setCancelButton(this@LoginDeviceAdapter.context.getString(R.string.cancel), null).show()
                }
                setTitle(device.deviceName)
                // updatedTime is in seconds; for example, 90 becomes 90000 ms before formatting.
                setSubTitle(TimeUtils.formatMillis(TimeUnit.SECONDS.toMillis(device.updatedTime.toLong()), "yyyy-MM-dd HH:mm:ss"))
                setEndText("")
            }
        } catch (e: Exception) {
            // If any step of binding fails, the error is printed and the row keeps whatever was
            // set before the failure.
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoginDeviceHolder(LayoutInflater.from(context).inflate(R.layout.item_login_device, parent, false))
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Copies the items into the adapter's own list and redraws every row.
     */
    fun replaceDevices(dataList: List<LoginDeviceInfo>) {
        devices.clear()
        devices.addAll(dataList)
        notifyDataSetChanged()
    }

    fun removeDevice(info: LoginDeviceInfo) {
        // indexOf matches by equals. A device that is not in the list gives -1, and the method
        // returns without change.
        val index = devices.indexOf(info)
        if (index < 0 || index >= devices.size) {
            return
        }
        devices.remove(info)
        notifyItemRemoved(index)
    }

    class LoginDeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val settingsItem: SettingsItem = itemView.findViewById(R.id.item)
    }


}
