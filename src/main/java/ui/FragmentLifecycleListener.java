/*
 * Adds nothing to AboutListener; it names the same callbacks for this package.
 */
package ui;

import common.AboutListener;

public interface FragmentLifecycleListener extends AboutListener {
}
