/*
 * Node for indexing an array expression; accept forwards it to CodeVisitor.visitArrayAccess.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * An array element: array[index].
 */
public class ArrayAccess extends Statement {

	public Node array;

	public Node index;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitArrayAccess(this);
	}
}
