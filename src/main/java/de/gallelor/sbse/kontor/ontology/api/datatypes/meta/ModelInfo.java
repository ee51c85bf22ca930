package de.gallelor.sbse.kontor.ontology.api.datatypes.meta;

/**
 * Describes one ontology model by the path of the file it is read from.
 */
public class ModelInfo {
	/**
	 * Tests set this to a path relative to the project root.
	 */
	private String physicalPath;

	public String getPhysicalPath() {
		return physicalPath;
	}

	public void setPhysicalPath(String physicalPath) {
		this.physicalPath = physicalPath;
	}
}
