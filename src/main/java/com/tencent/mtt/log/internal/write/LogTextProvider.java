/*
 * Supplies a piece of text on demand through getText.
 */
package com.tencent.mtt.log.internal.write;

interface LogTextProvider {
   String getText();
}
