package com.fenreren.printer.ast;

/**
 * Rows of top-level nodes.
 */
public class NodeTable {

	/**
	 * A row holds entries 0 to lastIndexes[row], so both arrays need the same number of rows.
	 */
	public Node[][] nodes;

	/** For each row, the index of its last node. */
	public int[] lastIndexes;
}
