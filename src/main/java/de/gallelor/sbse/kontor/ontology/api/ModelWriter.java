/*
 * Declares no methods, so any class can implement it without adding code.
 */
package de.gallelor.sbse.kontor.ontology.api;

public interface ModelWriter {
}
