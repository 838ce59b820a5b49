package com.transsion.zeroscreencore.card.callback;

/**
 * Makes a new page creator (a {@link ViewHolderCreator}) for each banner page.
 */
public interface HolderFactory {
    Object createHolder();
}
