/*
 * Supplies Glide's RequestManagerRetriever with request managers of type GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.gardaria.wholesale.utils.glide.GlideRequests;

/**
 * Generated-code counterpart: makes every RequestManager a GlideRequests, so GlideApp.with's cast holds.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Each call builds a new GlideRequests from the glide, lifecycle, tree node and context
        // that Glide passes in, so callers can cast the result to GlideRequests.
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
