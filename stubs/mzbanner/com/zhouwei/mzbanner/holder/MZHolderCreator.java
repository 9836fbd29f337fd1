// Stand-in for MZBanner's MZHolderCreator: gives MZBannerView a new holder for each page it builds.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
