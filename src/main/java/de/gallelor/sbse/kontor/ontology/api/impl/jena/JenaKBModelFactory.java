/*
 * Declares no members, so it holds no state and has no behaviour.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

public class JenaKBModelFactory {
	
}
