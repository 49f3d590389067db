/*
 * Gives each thread its own millisecond timestamp formatter, because a SimpleDateFormat keeps
 * mutable state and cannot be shared between threads.
 */
package com.tencent.mtt.log.internal.write;

import java.text.SimpleDateFormat;

final class DateFormatThreadLocal extends ThreadLocal {
   @Override
   protected final Object initialValue() {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
   }
}
