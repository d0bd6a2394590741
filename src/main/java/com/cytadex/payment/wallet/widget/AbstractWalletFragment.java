/*
 * Common base for wallet content fragments, fixing CytadexActivity as their host type.
 */
package com.cytadex.payment.wallet.widget;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment2;

public abstract class AbstractWalletFragment extends CytadexFragment2<CytadexActivity>
{
    public AbstractWalletFragment() {
        super(CytadexActivity.class);
    }
}
