package com.gardaria.wholesale.home2

/**
 * The MultiType binders here use the same view-caching holder as the rest of the app.
 */
typealias BaseViewHolder = com.gardaria.wholesale.base.BaseViewHolder
