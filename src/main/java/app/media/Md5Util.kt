/*
 * Computes the uppercase hexadecimal MD5 of a string's UTF-8 bytes. It returns an empty string for
 * null or empty input, or if MD5 is unavailable.
 */
package app.media

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object Md5Util {
   fun md5(
      string: String?
   ): String {
      if (string.isNullOrEmpty()) return ""
      var md5: MessageDigest? = null
      try {
         md5 = MessageDigest.getInstance("MD5")
         val bytes = md5.digest(string.toByteArray())
         var result = ""
         for (b in bytes) {
            // Masking with 0xff turns a signed byte such as -1 into 255 ("ff"). The zero padding
            // keeps every byte at exactly two hex characters.
            var temp = Integer.toHexString(b.toInt() and 0xff)
            if (temp.length == 1) {
               temp = "0$temp"
            }
            result += temp
         }
         return result.uppercase(Locale.getDefault())
      } catch (e: NoSuchAlgorithmException) {
         e.printStackTrace()
      }
      return ""
   }
}
