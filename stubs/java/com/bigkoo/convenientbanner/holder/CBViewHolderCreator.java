// Stand-in for the ConvenientBanner library: only the members this app calls, on RecyclerView.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Gives the page layout and wraps each inflated page in a Holder. */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
