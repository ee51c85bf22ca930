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
	private MultiModelManager mmm;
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

		// Fixed absolute file locations. Changing a file means editing this list here and the
		// matching lists in the reader and writer services.
		String annotation_path = "D:/_ont/annotation.owl";
		String content_path = "D:/_ont/content.owl";
		String int_path = "D:/_ont/int.owl";
		String ka_path = "D:/_ont/ka.owl";
		String org_path = "D:/_ont/org.owl";
		String ps_path = "D:/_ont/ps.owl";
		String team_path = "D:/_ont/team.owl";
		String query_path = "D:/_ont/query.owl";
	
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

	@Override
	public List<KBEntity> findEntitiesForObjectProperty(ObjectProperty objectProperty, String query, boolean fulltext) throws SecurityException {
		return null;
	}

	@Override
	public List<KBEntity> findObjectPropertyForIndividual(Individual individual, String query, boolean fulltext) throws SecurityException {
		return null;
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
