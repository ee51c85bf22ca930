package de.gallelor.sbse.kontor.ontology.api.datatypes;

/**
 * Annotation that refers to a knowledge base entity.
 */
@SuppressWarnings("serial")
public class ObjectAnnotation extends Annotation {

	
	KBEntity entitiy;

	public KBEntity getEntitiy() {
		return entitiy;
	}


	public void setEntitiy(KBEntity entitiy) {
		this.entitiy = entitiy;
	}

}
