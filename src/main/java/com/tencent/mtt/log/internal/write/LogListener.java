/*
 * Callback that receives each EventLog as it is written.
 */
package com.tencent.mtt.log.internal.write;

interface LogListener {
   void onWrite(EventLog log);
}
