package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A struct initializer: {a, b}.
 */
public class StructInitializer extends Statement {

	/**
	 * Entries 0 to lastIndex are the elements.
	 */
	public Node[] elements;

	/** Index of the last element, -1 for none. */
	public int lastIndex = -1;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitStructInitializer(this);
	}
}
