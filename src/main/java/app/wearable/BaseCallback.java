/*
 * Empty abstract subclass of BaseWearableHelper that adds no members or behavior.
 */
package app.wearable;

import helper.BaseWearableHelper;

public abstract class BaseCallback extends BaseWearableHelper {
}
