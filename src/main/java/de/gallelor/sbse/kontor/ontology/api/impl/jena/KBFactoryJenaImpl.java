/*
 * Builds Jena knowledge bases: createKBase loads the given file and does not use options, while
 * createVirtualKBase gives one with an empty model and no file.
 */
package de.gallelor.sbse.kontor.ontology.api.impl.jena;

import de.gallelor.sbse.kontor.ontology.api.KBFactory;
import de.gallelor.sbse.kontor.ontology.api.KBase;

public class KBFactoryJenaImpl implements KBFactory {

	
	public KBase createKBase(String filePath, int options) {
		return new KBaseJenaImpl(filePath);
	}

	
	public void register(int i) {
	}

	
	public KBase createVirtualKBase() {
		return new KBaseJenaImpl();
	}

}
