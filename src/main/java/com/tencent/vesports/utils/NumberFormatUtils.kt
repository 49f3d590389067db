/*
 * Shortens large counts to units of ten thousand or a hundred million, appending the unit string
 * resource, and returns smaller values as plain digits.
 */
package com.tencent.vesports.utils

import android.content.Context
import com.tencent.vesports.R
import com.tencent.vesports.base.ResourceUtil
import java.math.RoundingMode
import java.text.DecimalFormat

object NumberFormatUtils {
    /**
     * 格式化数据 三个参数分别为 context、数值、格式
     */
    fun formatNumber(context: Context?, num: Long, pattern: String): String {
        // With pattern "0.0", 123456789 becomes 1.23456789 and prints "1.2" plus the
        // hundred-million unit; 12345 becomes 1.2345 and prints "1.2" plus the ten-thousand unit.
        try {
            if (num >= 100000000) {
                //单位亿，超过8个0
                val format = DecimalFormat(pattern)
                format.roundingMode = RoundingMode.HALF_UP
                return format.format(num.toDouble() / 100000000) +
                        ResourceUtil.getStringRes(context,R.string.tga_text_util_hundred_million)
            }
            if (10000 <= num && 99999999 >= num) {
                //单位万
                val format = DecimalFormat(pattern)
                format.roundingMode = RoundingMode.HALF_UP
                return format.format(num.toDouble() / 10000) +
                        ResourceUtil.getStringRes(context,R.string.tga_text_util_ten_thousand)
            }
            // Values below 10000, negatives included, come back unformatted.
            return num.toString()
        } catch (exception: Exception) {
            //报错不处理，返回0即可
            return ResourceUtil.getStringRes(context,R.string.tga_text_util_zero)
        }
    }
}
