package com.zenrara.desigirlslivevideochat.modelclass.g;

/**
 * Marks the fragment FailsActivity shows as its server screen.
 */
public interface ServerFragment {
}
