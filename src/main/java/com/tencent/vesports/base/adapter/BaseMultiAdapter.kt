/*
 * Feeds a RecyclerView from a fixed list, building and binding each row through an ItemDelegate
 * chosen by its item type, or replacing the whole list with one error row or one empty row.
 * getItemCount and getItemViewType decide together which mode applies: the error flag overrides
 * everything, and the empty row appears only when the list is empty and showEmpty has been called.
 * onCreateViewHolder inflates the view for the chosen type, and onBindViewHolder fills it.
 * Delegates are registered by initDelegates when the adapter is attached and cleared on detach, so
 * data rows can only be created while the adapter is attached.
 */
package com.tencent.vesports.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.tencent.vesports.R
import com.tencent.vesports.logger.logD
import com.tencent.vesports.logger.logE

/**
 * BaseMultiAdapter
 *
 * 能够处理正常数据，如果是其他的Item Type 就需要重写需要的方法
 * 例如: getItemViewType 可能根据数据类型来判断，类型添加到delegate即可
 */
abstract class BaseMultiAdapter<T>(private val mList: List<T>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * A no-op default, so that tapping the retry button before setErrorAgainListener is called
     * does nothing and never hits a null listener.
     */
    private object DefaultErrorAction : Function0<Unit> {
        override fun invoke() {}
    }

    companion object {
        /**
         * Reserved view types, checked before the delegate map in create and bind, so a delegate
         * registered under either value is never used.
         */
        private const val DEF_ERROR_TYPE = 10000
        private const val DEF_EMPTY_TYPE = 11000
    }

    /**
     * Zero means unset. For the text, a zero emptyTextRes makes binding fall back to emptyText.
     */
    private var emptyTextRes: Int = 0
    private var emptyImageRes: Int = 0

    /// 是否显示EmptyView
    private var emptyEnabled: Boolean = false

    /// 是否显示NetErrView
    private var errorShown: Boolean = false

    /**
     * Keys are view types, matching the values returned by getItemType; initDelegates fills the
     * map on attach and detach clears it.
     */
    private val delegates = HashMap<Int, ItemDelegate<T>>()

    private var emptyLayout = R.layout.adapter_empty_layout
    private var emptyText: String = ""
    private var errorLayout = R.layout.fragment_err_data


    /// 请再次请求后，更新Error View状态
    private var errorAgainListener: () -> Unit = DefaultErrorAction


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val innerHolder = holder as BaseViewHolder
        // Any Throwable from binding, including one thrown by a delegate's bindView, is logged and
        // not rethrown.
        try {
            if (getItemViewType(position) == DEF_ERROR_TYPE || getItemViewType(position) == DEF_EMPTY_TYPE) {
                if (getItemViewType(position) == DEF_ERROR_TYPE) {
                    bindErrorButton(innerHolder)
                    return
                } else if (getItemViewType(position) == DEF_EMPTY_TYPE) {
                    val tvEmptyText = innerHolder.findView<TextView>(R.id.tv_empty_text)
                    tvEmptyText?.let {
                        // A string resource set by setEmptyResources takes precedence over the
                        // plain text from setEmptyText.
                        if (emptyTextRes != 0) {
                            it.setText(emptyTextRes)
                        } else {
                            it.text = emptyText
                        }
                    }
                    val ivEmptyImg = innerHolder.findView<ImageView>(R.id.iv_empty_img)
                    ivEmptyImg?.let {
                        it.setImageResource(emptyImageRes)
                    }
                    onBindEmptyView(innerHolder)
                }
                return
            }
            // The delegate is looked up by the row's item type, the same one that created its view.
            val delegate = delegates[getItemType(position)]
            // mList[position] is in range here because data rows are counted as mList.size; if no
            // delegate is registered for the type, the bind is skipped.
            delegate?.bindView(innerHolder, mList[position], position)
        } catch (t: Throwable) {
            t.printStackTrace()
            logE("onBindViewHolder exception = ${t.message}")
        }
    }


    open fun onBindEmptyView(holder: BaseViewHolder) {}

    /** Called once for each holder as it is created, before its first bind. */
    open fun onViewHolderCreated(holder: BaseViewHolder) {}

    /**
     * The reserved error and empty types use the adapter's own layouts; every other type is built
     * by its registered delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == DEF_ERROR_TYPE) {
            val view = inflater.inflate(errorLayout, parent, false)
            return BaseViewHolder(view).also { onViewHolderCreated(it) }
        } else if (viewType == DEF_EMPTY_TYPE) {
            return BaseViewHolder(inflater.inflate(emptyLayout, parent, false)).also { onViewHolderCreated(it) }
        }
        val delegate = delegates[viewType]
        val view = delegate?.createView(parent, inflater)
        if (view != null) {
            return BaseViewHolder(view).also { onViewHolderCreated(it) }
        }
        // Reached when the type has no delegate, such as after detach cleared the map, or when the
        // delegate returns null.
        throw NullPointerException("ViewHolder with $viewType is null")
    }


    // region Error View

    fun setEmptyLayout(layout: Int) {
        emptyLayout = layout
    }

    // 设置再次请求的函数
    fun setErrorAgainListener(errorAgainListener: () -> Unit) {
        this.errorAgainListener = errorAgainListener
    }


    open fun bindErrorButton(holder: BaseViewHolder) {
        val btnErrror = holder.findView<View>(R.id.data_erroer_btn)
        btnErrror?.setOnClickListener {
            // 使用者需要在fragment中监听事件，按需调用请求事件
            errorAgainListener.invoke()
        }
    }

    /**
     * setEmptyText and setEmptyResources share emptyImageRes, so whichever is called last sets the
     * image. Neither call refreshes the list; the change shows at the next bind.
     */
    fun setEmptyText(text: String, imgId: Int) {
        emptyText = text
        emptyImageRes = imgId
    }

    /**
     * 设置空视图资源
     */
    fun setEmptyResources(
        @StringRes textRes: Int,
        @DrawableRes imgRes: Int
    ) {
        emptyTextRes = textRes
        emptyImageRes = imgRes
    }


    /**
     * emptyEnabled is never reset in this class, so the empty row returns whenever the list is
     * empty afterwards.
     */
    fun showEmpty(): Unit {
        emptyEnabled = true
        notifyDataSetChanged()
    }

    /**
     * 更新错误视图的状态
     */
    fun setErrorShown(isShown: Boolean) {
        // Showing the error replaces every row with the single error row; passing false restores
        // the list or the empty row.
        errorShown = isShown;
        notifyDataSetChanged()
    }


    fun addItemDelegate(type: Int, delegate: ItemDelegate<T>): BaseMultiAdapter<T> {
        delegates[type] = delegate
        logD("addDelete type = $type   value = $delegate")
        return this
    }

    /**
     * Example: errorShown with 5 items gives one row of type 10000; an empty list with
     * emptyEnabled gives one row of type 11000; otherwise each of the mList.size rows uses
     * getItemType.
     */
    override fun getItemViewType(position: Int): Int {
        if (errorShown) {
            return DEF_ERROR_TYPE
        }
        if (mList.isEmpty() && emptyEnabled) {
            return DEF_EMPTY_TYPE
        }
        return getItemType(position)
    }

    abstract fun getDataItemType(): Int

    abstract fun initDelegates()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Registering here means the delegates exist before RecyclerView asks for the first view
        // holder.
        initDelegates()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        delegates.clear()
    }


    override fun getItemCount(): Int {
        // && binds tighter than ||, so this reads (empty and enabled) or errorShown, matching the
        // order used in getItemViewType.
        if (mList.isEmpty() && emptyEnabled || errorShown) {
            return 1
        }
        return mList.size
    }

    /**
     * The item type of the data row at position; adapters with several row types override it.
     */
    open fun getItemType(position: Int): Int = getDataItemType()
}
