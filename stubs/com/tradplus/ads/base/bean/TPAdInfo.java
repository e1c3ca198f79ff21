// Stand-in for the TradPlus ad SDK, which no registry serves: what is known of a loaded ad.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
}
