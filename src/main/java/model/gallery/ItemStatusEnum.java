/*
 * Three ordered states for an item: None, Partial and Complete.
 */
package model.gallery;

import java.io.Serializable;

public enum ItemStatusEnum implements Serializable {
	None,
	Partial,
	Complete
}
