package shreddercontract;

/** {@link shredcontract.FileShredderMainApi} under the name the shredder page uses. */
public interface FileShredderMainActions extends shredcontract.FileShredderMainApi {
}
