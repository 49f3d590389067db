/*
 * Accepts qlog files, zipped archives ending in "log.dat.zip", and "UploadFiles" folders; used
 * when moving legacy logs.
 */
package com.tencent.mtt.log.internal.filter;

import java.io.File;
import java.io.FilenameFilter;

final class QlogFileFilter implements FilenameFilter {
  @Override
  public final boolean accept(File dir, String name) {
    return (name != null && (name.endsWith(".qlog") || name.endsWith("log.dat.zip") || name.startsWith("UploadFiles")));
  }
}
