/*
 * Merges the five reader interfaces into one type and adds dumpModel, which returns a String.
 */
package de.gallelor.sbse.kontor.ontology.api;

public interface ModelReader extends SchemaReader, DataReader, AnnotationReader, QueryReader, EntityReader {
	public String dumpModel();
}
