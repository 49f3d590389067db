/*
 * Subclasses androidx FileProvider with no changes; the companion object is empty.
 */
package com.tencent.vesports.provider

import androidx.core.content.FileProvider

class VesFileProvider : FileProvider() {

  companion object {

  }

}
