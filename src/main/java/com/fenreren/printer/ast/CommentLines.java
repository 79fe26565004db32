package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A comment of several lines.
 */
public class CommentLines extends Statement {

	/**
	 * Each row holds one comment line. Any kind other than 1 or 3 means line comments.
	 */
	public char[][] lines;

	/** 1 for a block comment, 3 for a documentation comment, else line comments. */
	public int kind;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitComments(this);
	}
}
