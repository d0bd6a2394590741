/*
 * Builds the Kinesis client configuration as a flow that emits again whenever the environment
 * state or the current user changes. Each emission picks an IAM role and stream-name suffix from
 * the environment. It takes the token and partition key from the user, and switches to anonymous
 * mode when there is no user.
 */
package com.cytadex.kinesis

import app.userconfig.AppConfig
import com.cytadex.core.aws.kinesis.KinesisConfig
import com.cytadex.core.aws.kinesis.KinesisConfigProvider
import com.cytadex.data.core.environment.Environment
import com.cytadex.data.core.installation.InstallationDataRepository
import com.cytadex.data.user.UserRepository
import app.environment.EnvironmentState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import com.cytadex.data.user.local.UserEntity

class BaseAppKinesisConfigProvider(
    private val installationDataRepository: InstallationDataRepository,
    appProperties: AppConfig,
    environmentConfigRepository: EnvironmentState,
    userRepository: UserRepository
) : KinesisConfigProvider {
    /**
     * Combine emits nothing until both flows have emitted once, then emits on each change of
     * either.
     */
    override val config: Flow<KinesisConfig> = environmentConfigRepository.state
        .combine(userRepository.user) { environmentConfig, session ->
            val role = when (environmentConfig.environment) {
                Environment.PROD -> "arn:aws:iam::AWS_ACCOUNT_ID:role/oidc_kinesis_put_record_prod"
                Environment.STAGE -> "arn:aws:iam::AWS_ACCOUNT_ID:role/oidc_kinesis_put_record_stage"
                Environment.QA -> "arn:aws:iam::AWS_ACCOUNT_ID:role/oidc_kinesis_put_record"
            }
            // Only QA gets a suffix, while PROD and STAGE pass null.
            val streamNameSuffix = when (environmentConfig.environment) {
                Environment.PROD -> null
                Environment.STAGE -> null
                Environment.QA -> "QA"
            }
            // A null session gives a null token and sets useAnonymous to true.
            val idToken = session?.userToken
            val partitionKey = mapPartitionKey(session)
            KinesisConfig(
                appVersion = "5.185.0.1756",
                roleArn = role,
                streamNameSuffix = streamNameSuffix,
                idToken = idToken,
                partitionKey = partitionKey,
                useAnonymous = session == null
            )
        }

    // Without a signed-in user the installation id serves as the partition key.
    private suspend fun mapPartitionKey(session: UserEntity?): String {
        // For example, installation id abc yields no_user:abc, fetched again on every emission
        // without a user.
        return session?.userId ?: ("no_user:" + installationDataRepository.getInstallationId())
    }
}
