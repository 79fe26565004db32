package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A comma separated list, in parentheses when it has two elements or more.
 */
public class ArgumentList extends Statement {

	/**
	 * Entries 0 to lastIndex make up the list, and the array may be longer.
	 */
	public Node[] elements;

	/** Index of the last element, -1 for none. */
	public int lastIndex = -1;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitArgumentList(this);
	}
}
