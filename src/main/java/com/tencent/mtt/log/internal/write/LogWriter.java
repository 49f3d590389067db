/*
 * Collects log calls into a CountingQueue on the calling thread and passes full queues to a
 * LogFileHandler on its looper. write swaps in a fresh queue once more than 200 entries are
 * waiting, while requestFlush asks the handler to drain the live queue directly.
 */
package com.tencent.mtt.log.internal.write;

import android.os.Looper;
import android.os.Message;

import com.tencent.mtt.log.util.ProcessUtil;

final class LogWriter implements LogWriter2 {
   private CountingQueue buffer = new CountingQueue();
   private final LogFileHandler handler;

   private LogWriter(LogFileHandler handler) {
      this.handler = handler;
      handler.setWriter(this);
   }

   static LogWriter create(Looper looper, LogConfig config) {
      LogWriter writer;
      // Without a looper there is no handler thread, so null is returned.
      if(looper == null) {
         writer = null;
      } else {
         LogFileHandler handler = new LogFileHandler(looper, config);
         writer = new LogWriter(handler);
      }

      return writer;
   }

   @Override
   public final void requestFlush() {
      Message message = this.handler.obtainMessage();
      message.what = 1000;
      this.handler.sendMessage(message);
   }

   @Override
   public final void write(int level, String tag, String text) {
      // Hand a full queue over to the handler thread and start a new one
      if(this.buffer.size() > 200 && !LogWriterManager.getRunnableBusy() && !LogWriterManager.getXlogFlushed()) {
         Message message = this.handler.obtainMessage();
         message.obj = new Object[]{this.buffer.getQueue()};
         this.handler.sendMessage(message);
         this.buffer = new CountingQueue();
      }

      this.buffer.enqueue(new LogData(text, ProcessUtil.currentTime(), level, tag, Thread.currentThread().getId()));
   }

   @Override
   public final void stop() {
      this.handler.closeOutputStream();
   }

   final CountingQueue getBuffer() {
      return this.buffer;
   }
}
