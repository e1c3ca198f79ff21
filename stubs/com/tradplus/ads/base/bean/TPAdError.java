// Stand-in for the TradPlus ad SDK, which no registry serves: why an ad failed.
package com.tradplus.ads.base.bean;

public class TPAdError {
}
