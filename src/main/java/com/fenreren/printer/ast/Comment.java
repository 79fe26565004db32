/*
 * A single line of comment text, handed to CodeVisitor.visitComment when visited.
 */
package com.fenreren.printer.ast;

import com.fenreren.printer.CodeVisitor;

/**
 * A one-line block comment.
 */
public class Comment extends Statement {

	public String text;

	@Override
	public void accept(final CodeVisitor visitor) {
		visitor.visitComment(this);
	}
}
