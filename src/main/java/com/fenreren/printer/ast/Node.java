package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A node of the C syntax tree.
 */
public abstract class Node {

	/**
	 * Call the visit method of this kind of node.
	 */
	public abstract void accept(final CodeVisitor visitor);

	/**
	 * Whether a blank line is printed around this node at the top level.
	 */
	public boolean needsSeparator() {
		return false;
	}

	/**
	 * Whether C needs ';' after this node.
	 */
	public boolean needsSemicolon() {
		// False by default, so blocks, loops and labels end without ';' unless they override this.
		return false;
	}

	/**
	 * Whether this node is put in parentheses when it is a part of another one.
	 */
	public boolean needsParentheses() {
		// Literals and identifiers keep this default and are printed without parentheses.
		return false;
	}
}
