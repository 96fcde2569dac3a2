package com.obvadex.optimize

/** 即 [ImageTransformation] */
typealias RoundedCorners = ImageTransformation
