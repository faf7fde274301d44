package com.gardaria.wholesale.bean.im

/**
 * The image / small_image object of an IM file. No caller reads its fields yet, so it declares
 * none; Gson skips the keys it does not know.
 */
class ImageInfo
