package de.gallelor.sbse.kontor.ontology.api.service.impl;

import de.gallelor.sbse.kontor.ontology.api.MultiModelManager;
import de.gallelor.sbse.kontor.ontology.api.QueryReader;
import de.gallelor.sbse.kontor.ontology.api.datatypes.Individual;
import de.gallelor.sbse.kontor.ontology.api.datatypes.KBEntity;
import de.gallelor.sbse.kontor.ontology.api.datatypes.ObjectProperty;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.MetadataInfo;
import de.gallelor.sbse.kontor.ontology.api.datatypes.meta.ModelInfo;
import de.gallelor.sbse.kontor.ontology.api.impl.jena.KBFactoryJenaImpl;
import de.gallelor.sbse.kontor.ontology.api.service.ModelQueryService;

import java.util.ArrayList;
import java.util.List;

/**
 * Query service that answers every request through the QueryReader of one MultiModelManager
 * spanning eight ontology files.
 */
public class ModelQueryServiceImplNew implements ModelQueryService {
	private MultiModelManager mmm = new MultiModelManager();
	private QueryReader queryReader;

	/**
	 * The manager and its query reader are set up once here, so every query method relies on this
	 * constructor having run first.
	 */
	public ModelQueryServiceImplNew() {
		initMMM();
	}

	/**
	 * Builds one MetadataInfo per ontology file, registers all eight with the manager and keeps
	 * its query reader.
	 */
	private void initMMM() {
		List<ModelInfo> modelInfoList = new ArrayList<ModelInfo>();
		
		ModelInfo annotationInfo = new MetadataInfo(); 
		ModelInfo contentInfo = new MetadataInfo(); 
		ModelInfo intInfo = new MetadataInfo(); 
		ModelInfo kaInfo = new MetadataInfo(); 
		ModelInfo orgInfo = new MetadataInfo();
		ModelInfo psInfo = new MetadataInfo();
		ModelInfo teamInfo = new MetadataInfo(); 
		ModelInfo queryInfo = new MetadataInfo();

		// Fixed file locations, relative to the project root. Changing a file means editing this
		// list here and the matching lists in the reader and writer services.
		String annotation_path = "doc/ontology/annotation.owl";
		String content_path = "doc/ontology/content.owl";
		String int_path = "doc/ontology/int.owl";
		String ka_path = "doc/ontology/ka.owl";
		String org_path = "doc/ontology/org.owl";
		String ps_path = "doc/ontology/ps.owl";
		String team_path = "doc/ontology/team.owl";
		String query_path = "doc/ontology/query.owl";
	
		annotationInfo.setPhysicalPath(annotation_path); 
		contentInfo.setPhysicalPath(content_path); 
		intInfo.setPhysicalPath(int_path); 
		kaInfo.setPhysicalPath(ka_path); 
		orgInfo.setPhysicalPath(org_path); 
		psInfo.setPhysicalPath(ps_path);
		teamInfo.setPhysicalPath(team_path); 
		queryInfo.setPhysicalPath(query_path); 
		
		// The files are registered in this order, starting with ka and ps, not in the order they
		// were declared above. Keep this order when adding a file.
		modelInfoList.add(kaInfo); 
		modelInfoList.add(psInfo); 
		modelInfoList.add(annotationInfo); 
		modelInfoList.add(contentInfo); 
		modelInfoList.add(intInfo); 
		modelInfoList.add(orgInfo); 
		modelInfoList.add(teamInfo); 
		modelInfoList.add(queryInfo); 
		
		// The factory is set before createKBase, and model infos are added only to the base that
		// call creates. The reader is fetched last, once all eight models are registered.
		this.mmm.setKBFactory(new KBFactoryJenaImpl());
		this.mmm.createKBase();
		this.mmm.addModelInfo(modelInfoList); 
		this.queryReader = this.mmm.getQueryReader();
	}

	/**
	 * The entities that reach the entity with the URI query through the object property, and with
	 * recurse also those that reach them in turn.
	 */
	@Override
	public List<KBEntity> findEntitiesForObjectProperty(ObjectProperty objectProperty, String query, boolean recurse) throws SecurityException {
		return follow("?x <" + objectProperty.getURI() + "> ?s", query, recurse, new ArrayList<KBEntity>());
	}

	/**
	 * The entities the individual reaches through the object property with the URI query, and with
	 * recurse also those they reach in turn.
	 */
	@Override
	public List<KBEntity> findObjectPropertyForIndividual(Individual individual, String query, boolean recurse) throws SecurityException {
		return follow("?s <" + query + "> ?x", individual.getURI(), recurse, new ArrayList<KBEntity>());
	}

	/**
	 * Adds to found the entities ?x of the pattern with ?s bound to start, and with onward those of
	 * each new entity found in turn.
	 */
	private List<KBEntity> follow(String pattern, String start, boolean onward, List<KBEntity> found) {
		String query = "SELECT ?x WHERE { " + pattern.replace("?s", "<" + start + ">") + " }";
		for (KBEntity entity : this.queryReader.executeQueryForKBEntities(query)) {
			if (!found.contains(entity)) {
				found.add(entity);
				if (onward) {
					follow(pattern, entity.getURI(), onward, found);
				}
			}
		}
		return found;
	}

	@Override
	public String executeQuery(String queryString) {
		return this.queryReader.executeQuery(queryString); 
	}

	@Override
	public List<KBEntity> executeQueryForKBEntities(String queryString) throws SecurityException {
		return this.queryReader.executeQueryForKBEntities(queryString); 
	}

	/**
	 * The index key is a keyword query on the knowledge base's index.
	 */
	@Override
	public List<KBEntity> executeQueryOnIndex(String queryString) throws SecurityException {
		return this.queryReader.executeKeywordQueryForKBEntities(queryString); 
	}

	/**
	 * The triple's three parts are passed through unchanged. Any wildcard handling is left to the
	 * QueryReader.
	 */
	@Override
	public String executeTripleQuery(String subject, String predicate, String object) {
		return this.queryReader.executeTripleQuery(subject, predicate, object); 
	}
}
