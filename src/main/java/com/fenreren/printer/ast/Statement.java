package com.fenreren.printer.ast;

/**
 * A node that can stand in a block or as the body of a branch or a loop.
 */
public abstract class Statement extends Node {

	/**
	 * Whether this is a block, which indents its own content.
	 */
	public boolean isBlock() {
		// Block overrides this to return true.
		return false;
	}
}
